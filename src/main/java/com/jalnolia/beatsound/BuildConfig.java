package com.jalnolia.beatsound;

public final class BuildConfig {

  public static final boolean DEBUG = true;

}
