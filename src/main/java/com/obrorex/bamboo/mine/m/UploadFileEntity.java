/*
 * Upload response with a message and data as a plain list of strings.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * 上传文件返回的相对路径
 */
public class UploadFileEntity extends BaseEntity {
    public String message;
    public List<String> data;
}
