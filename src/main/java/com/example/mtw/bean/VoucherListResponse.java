/*
 * Wraps an int status, a mes string and a res list of VoucherRecord; getRes returns the list given
 * to setRes, not a copy.
 */
package com.example.mtw.bean;

import java.util.List;

public class VoucherListResponse {
	private String mes;
	private List<VoucherRecord> res;
	private int status;

	public String getMes() {
		return this.mes;
	}

	public List<VoucherRecord> getRes() {
		return this.res;
	}

	public int getStatus() {
		return this.status;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public void setRes(List<VoucherRecord> res) {
		this.res = res;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
