package com.example.mtw.adapter;

/**
 * 未使用的空类
 */
class HighlightNameMarker {
	
}
