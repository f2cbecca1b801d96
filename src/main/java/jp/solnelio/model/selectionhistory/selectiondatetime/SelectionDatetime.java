/*
 * Wraps the date and time of a selection step as an immutable value.
 */
package jp.solnelio.model.selectionhistory.selectiondatetime;

import java.util.Date;

/**
 * 選考日時.
 */
public class SelectionDatetime {

    private final Date value;

    public SelectionDatetime(Date value) {
        // java.util.Date is mutable, so both the constructor and the getter copy it; a null
        // argument throws NullPointerException here.
        this.value = new Date(value.getTime());
    }

    public Date value() {
        return new Date(value.getTime());
    }
}
