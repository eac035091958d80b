/*
 * Wraps the stats rows, which sit under listMemberStats rather than under list.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * GetMemberShareStats reply: listMemberStats.
 */
public class Member_Stats_List_Bean {
    private List<Member_Stats_Bean> listMemberStats;

    public List<Member_Stats_Bean> getListMemberStats() {
        return listMemberStats;
    }
}
