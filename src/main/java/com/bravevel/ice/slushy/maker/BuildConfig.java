package com.bravevel.ice.slushy.maker;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
