package com.google.firebase.iid;

/** Stand-in for the push service's instance id result: the token. */
public interface InstanceIdResult {
    /**
     * Unlike Firebase's interface, this one declares no getId().
     */
    String getToken();
}
