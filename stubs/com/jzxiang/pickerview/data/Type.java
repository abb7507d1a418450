// Stand-in for com.jzxiang.pickerview.data.Type (jzxiang TimePickerDialog): which of year, month, day, hour,
// minute (indexes 0..4) the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL(0, 1, 2, 3, 4), YEAR_MONTH_DAY(0, 1, 2), YEAR_MONTH(0, 1), HOURS_MINS(3, 4);

    public final int[] fields;

    Type(int... fields) {
        this.fields = fields;
    }
}
