/*
 * Holds the push service permission string, scoped to this application package.
 */
package com.solvivo.chaoshimerchants;

public final class Manifest {
  public static final class permission {
    public static final String chaoshimerchants = "getui.permission.GetuiService.com.solvivo.chaoshimerchants";
  }
}
