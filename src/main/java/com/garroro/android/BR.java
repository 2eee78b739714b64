package com.garroro.android;

/**
 * Ids of the data-binding variables, as the data-binding compiler numbers them: 0 stands for all
 * properties, the variables follow from 1 in alphabetical order. The layouts declare one variable,
 * fragment.
 */
public class BR {
  public static final int fragment = 1;
}
