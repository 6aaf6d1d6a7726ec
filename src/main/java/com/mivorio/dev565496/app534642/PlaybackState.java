/*
 * Four playback states, declared in order Stopped, Preparing, Playing, Paused.
 */
package com.mivorio.dev565496.app534642;

enum PlaybackState
{
    Stopped, Preparing, Playing, Paused
}
