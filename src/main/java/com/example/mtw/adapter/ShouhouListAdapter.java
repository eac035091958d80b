package com.example.mtw.adapter;

/**
 * Adapter type of fragment.Fragment_Shouhou's after-sales list. That fragment only declares a field
 * of this type and never creates or uses one, so the type has no members.
 */
public class ShouhouListAdapter {
}
