package com.pelsavel.friendstochat.view.threeMenuView.utils;

/**
 * Single shared holder the menu dialogs refer to.
 */
public class MenuDataManager {
    private static final MenuDataManager INSTANCE = new MenuDataManager();

    private MenuDataManager() {
    }

    public static MenuDataManager getInstance() {
        return INSTANCE;
    }
}
