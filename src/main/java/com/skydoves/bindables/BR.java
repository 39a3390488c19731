package com.skydoves.bindables;

/**
 * Ids of the app's bindable properties and layout variables, in name order, as every binding
 * class and bindable model of the app uses them.
 */
public class BR {
  public static final int _all = 0;

  public static final int loading = 1;

  public static final int submitted = 2;

  public static final int vm = 3;
}
