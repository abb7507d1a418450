// Stand-in for com.jimmy.common.bean.Schedule of the jeek calendar project: a day's schedule entry (month 0-based).
package com.jimmy.common.bean;

public class Schedule {
    private int year, month, day;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
}
