package com.pelsavel.friendstochat.view.Guide.model;

/**
 * 高亮区域的选项(HighLight.getOptions() 的返回类型)
 */
public class HighlightOptions {
}
