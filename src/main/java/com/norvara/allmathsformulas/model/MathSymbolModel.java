/*
 * Holds one symbol topic as three strings, each null until its setter runs. The id, name and icon
 * values are the ones passed as extras to MathsScrollingActivity, as MathSymbolTest checks.
 */
package com.norvara.allmathsformulas.model;

/**
 * One entry of assets/maths1.json: icon is the name of the topic's drawable.
 */
public class MathSymbolModel {

    private String icon, id, name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
