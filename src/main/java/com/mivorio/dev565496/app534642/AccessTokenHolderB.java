package com.mivorio.dev565496.app534642;

/**
 * Holder for the shared instance of the access token.
 */
final class AccessTokenHolderB
{
    /**
     * Created once, when the holder class is first used, and shared by all callers.
     */
    public static final AccessTokenB TOKEN = new AccessTokenB();
}
