package com.dorlavia.document.manager.data.model;

/**
 * One cell of the tools grid: a label and the drawable shown above it.
 */
public class Tools {
    String name;
    int icon;

    public Tools(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
