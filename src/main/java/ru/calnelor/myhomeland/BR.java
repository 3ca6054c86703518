package ru.calnelor.myhomeland;

public class BR {
  public static final int _all = 0;

  public static final int bindingImage = 1;

  public static final int isAdded = 2;

  public static final int isFavorite = 3;

  public static final int isFullStar = 4;

  public static final int isHigh = 5;

  public static final int item = 6;

  public static final int model = 7;

  public static final int path = 8;

  public static final int scheduleItem = 9;

  public static final int stars = 10;

  public static final int viewModel = 11;
}
