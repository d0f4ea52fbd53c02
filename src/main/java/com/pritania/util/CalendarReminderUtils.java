/*
 * Adds an event with an alert reminder to the device calendar through the CalendarContract
 * provider. addCalendarEvent first gets a calendar id from checkAndAddCalendarAccount, which
 * reuses the first calendar a query returns or creates a local one. It then inserts the event,
 * then a reminder row tied to the new event's id. Each step stops the chain on failure by
 * returning -1 or false, so later rows are not written.
 */
package com.pritania.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * 系统日历提醒（需要日历读写权限）
 */
public class CalendarReminderUtils {
    private static final String CALENDAR_NAME = "pritania";
    private static final String ACCOUNT_NAME = "pritania@calendar";
    private static final String ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;

    /**
     * 在 startTime 添加一条日程，提前 previousMinutes 分钟提醒；成功返回 true
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long startTime, int previousMinutes) {
        // A negative id means no calendar could be found or created, so no event is written.
        long calendarId = checkAndAddCalendarAccount(context);
        if (calendarId < 0) {
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        // Both times are epoch milliseconds. The end is fixed at 10 * 60 * 1000 = 600000 ms after
        // the start, so startTime 0 gives an end of 600000.
        event.put(CalendarContract.Events.DTSTART, startTime);
        event.put(CalendarContract.Events.DTEND, startTime + 10 * 60 * 1000);
        // HAS_ALARM flags the event as having reminders; the reminder row below sets how early the
        // alert fires.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone for events that are not all-day, and the insert fails
        // without one.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri newEvent = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (newEvent == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        // parseId takes the trailing number of the returned URI, so a URI ending in /events/42
        // gives 42 and links the reminder to this event.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // MINUTES counts back from DTSTART, so previousMinutes 15 alerts 15 minutes before the
        // start.
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // Returns true only if both inserts succeed. If only the reminder insert fails, the event
        // stays in the calendar without its alert.
        return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }

    private static long checkAndAddCalendarAccount(Context context) {
        // With no selection, the first calendar the provider returns is used. It can belong to any
        // account, not only the one created below. The try-with-resources statement closes the
        // cursor and tolerates a null one.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        // Reached only when the query finds no calendar at all.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        // Creating a calendar requires the sync-adapter parameter together with the account name
        // and type; the provider rejects the insert without them.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        // -1 on a failed insert tells addCalendarEvent to give up.
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
