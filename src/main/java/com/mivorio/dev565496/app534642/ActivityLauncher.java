package com.mivorio.dev565496.app534642;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Activity launcher.
 */
public final class ActivityLauncher
{
    /**
     * Launches the specified {@link android.content.Intent}.
     *
     * @param activity The current {@link android.app.Activity} object.
     * @param intent   The {@link android.content.Intent} representing the activity.
     */
    public static void launchIntent(Activity activity, Intent intent)
    {
        // The intent is not started here; it is handed to the ad display manager as a pending
        // launch.
        final AdDisplayManager adDisplayManager = AdDisplayManager.getInstance();
        final PendingLaunch pendingLaunch = new PendingLaunch(activity, intent);
        adDisplayManager.launch(activity, pendingLaunch);
    }

    /**
     * Launches an activity by class name.
     *
     * @param activity  The current {@link android.app.Activity} object.
     * @param className The class name prefix (without package name - package name is added automatically).
     * @param menuPath  The name identifying the activity.
     */
    public static void launchActivityByName(Activity activity, String className, String menuPath)
    {
        final String packageName = activity.getPackageName();
        // For example, package "pkg" and class "Gallery" give "pkg.Gallery". A className that
        // already carries a package gets prefixed again.
        final String fullClassName = packageName + "." + className;
        try
        {
            // get class and check whether it's an Activity or not
            Class<?> clazz = Class.forName(fullClassName);
            if (Activity.class.isAssignableFrom(clazz))
            {
                final Intent intent = new Intent(activity, clazz);
                // If the activity already exists in the task, the activities above it are closed
                // instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                final AdDisplayManager adDisplayManager = AdDisplayManager.getInstance();
                final PendingLaunch pendingLaunch = new PendingLaunch(activity, intent);
                adDisplayManager.launch(activity, pendingLaunch);
            }
            else
            {
                // class is not an activity, so instantiate it and call its runIntent method
                final Object o = clazz.newInstance();
                // The class needs a no-argument constructor. Only methods declared on the class
                // itself are searched, and each one named runIntent gets the activity.
                Method[] methods = clazz.getDeclaredMethods();
                for (Method method : methods)
                {
                    if (method.getName().equals("runIntent"))
                    {
                        try
                        {
                            // Exceptions thrown inside runIntent arrive wrapped as
                            // InvocationTargetException and are dropped, and the loop goes on.
                            method.invoke(o, activity);
                        }
                        catch (InvocationTargetException e)
                        {
                        }
                    }
                }
            }
        }
        catch (ClassNotFoundException e)
        {
            // unknown class: nothing to launch
        }
        catch (InstantiationException | IllegalAccessException ignored)
        {
        }
    }

}
