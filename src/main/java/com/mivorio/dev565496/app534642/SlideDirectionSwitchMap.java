/*
 * Lookup table from a SlideDirection ordinal to a fixed case number (DOWN 1, UP 2, NONE 3). Each
 * entry is guarded, so a missing constant leaves its slot at 0.
 */
package com.mivorio.dev565496.app534642;

final class SlideDirectionSwitchMap {

   // Maps SlideDirection ordinals to switch case indexes.

   static final int[] switchMap;


   static {
      switchMap = new int[SlideDirection.values().length];
      try {
         switchMap[SlideDirection.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         switchMap[SlideDirection.UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         switchMap[SlideDirection.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }

}
