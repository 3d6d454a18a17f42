package com.rentetra.xinshidai;

/**
 * Holds the custom push permission name. Its prefix matches APPLICATION_ID, not this class's
 * package.
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.rentetra.xiahuahua.permission.JPUSH_MESSAGE";
  }
}
