/*
 * Empty marker interface for model types; it declares no methods.
 */
package com.prilatia.perfectlibrary.mvp.model;

public interface IBaseModel {
}
