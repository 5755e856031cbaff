/*
 * Plain catalog entry; an empty url marks a header, and iconName names a drawable.
 */
package com.dalrito.masinidevanzareromania;

public class MenuItem {
    public String title;
    public String iconName;
    public String url;

    public MenuItem(String iconName, String title, String url) {
        this.title = title;
        this.url = url;
        this.iconName = iconName;
    }
}
