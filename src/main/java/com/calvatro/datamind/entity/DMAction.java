/*
 * Plain holder for one action's time, type and name strings.
 */
package com.calvatro.datamind.entity;

public class DMAction {
    public String time;
    public String type;
    public String name;
}
