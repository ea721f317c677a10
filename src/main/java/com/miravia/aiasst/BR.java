package com.miravia.aiasst;

/** Ids of the data-binding variables, one per variable name; 0 stands for "all properties". */
public class BR {
    /**
     * The ids follow the alphabetical order of the variable names, with 0 kept for "all
     * properties".
     */
    public static final int _all = 0;
    public static final int aboutUs = 1;
    public static final int chatMessage = 2;
    public static final int chatRole = 3;
    public static final int childItem = 4;
    public static final int creationType = 5;
    public static final int mainViewModel = 6;
    public static final int product = 7;
    public static final int state = 8;
    public static final int text = 9;
    public static final int update = 10;
    public static final int userViewModel = 11;
    public static final int viewModel = 12;
}
