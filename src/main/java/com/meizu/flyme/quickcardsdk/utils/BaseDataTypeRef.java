/*
 * Captures the generic type BaseData<Object> so fastjson can deserialize into it.
 */
package com.meizu.flyme.quickcardsdk.utils;

import com.alibaba.fastjson.TypeReference;
import com.meizu.flyme.quickcardsdk.models.BaseData;

final class BaseDataTypeRef extends TypeReference<BaseData<Object>> {
}
