package com.gmail.cgamma.apps.upanddown;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
