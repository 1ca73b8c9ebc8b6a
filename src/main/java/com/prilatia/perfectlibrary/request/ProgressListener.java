package com.prilatia.perfectlibrary.request;

/**
 * 下载进度
 */
public interface ProgressListener {

  /**
   * Progress listener interface.
   */
  void progress(long bytesRead, long contentLength, boolean done);
}
