/*
 * Exposes one permission name as a compile-time constant string, nested under permission.
 */
package com.zenlalio.development.pickygame;

public final class Manifest {
   public static final class permission {
      public static final String C2D_MESSAGE="com.zenlalio.development.pickygame.permission.C2D_MESSAGE";
   }
}
