package com.rennonor.SchoolDiary.pojo;

import android.graphics.drawable.Drawable;

/**
 * One module of the home screen's list, read from res/menu/menu.xml: its item id, title, icon,
 * colour and school module key, and the notification line and count shown under it.
 */
public class HomeMenu {

    private int menuId;
    private String title;
    private Drawable icon;
    private String color;
    private String key;
    private String notification;
    private String notificationCount;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }
}
