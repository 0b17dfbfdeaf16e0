/*
 * Carries an id paired with a count, both held as strings.
 */
package com.garroren.robot.bean.event;

public class EditNumEvent {
    public String id;
    public String count;

    public EditNumEvent(String id, String count) {
        this.id = id;
        this.count = count;
    }
}
