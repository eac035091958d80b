package com.example.mtw.adapter;

/**
 * Adapter type of activity.main_fragment.Huodong_Activity's grid. That screen only declares a field
 * of this type and never creates or uses one, so the type has no members.
 */
public class ExchangeItemAdapter3 {
}
