package com.mivorio.dev565496.app534642;

/**
 * Holder for the shared instance of the access token.
 */
final /*package*/ class AccessTokenHolder
{
    /**
     * Created once, when the holder class is first used, and shared by all callers.
     */
    public static final AccessToken TOKEN = new AccessToken();
}
