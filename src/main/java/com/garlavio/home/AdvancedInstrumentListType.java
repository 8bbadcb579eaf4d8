package com.garlavio.home;

import com.garlavio.data.Instrument;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 用于 Gson 解析 Instrument 列表的类型
 */
public final class AdvancedInstrumentListType extends TypeToken<List<? extends Instrument>> {

}
