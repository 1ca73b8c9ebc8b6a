/*
 * Empty root interface for views, extended by ILoadingView.
 */
package com.prilatia.perfectlibrary.mvp.view;

public interface IBaseView {
}
