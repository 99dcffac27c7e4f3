package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A module the school has switched on; key is the code the menu items and checks look for.
 */
public class Module implements Serializable {

    private String key;

    public Module() {
    }

    public String getKey() {
        return key;
    }
}
