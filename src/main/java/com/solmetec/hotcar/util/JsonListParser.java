/*
 * Parses a JSON array string into a List by building the parameterized type List<elementClass> at
 * runtime, because Gson needs the element type to convert each item and a plain Class cannot carry
 * it.
 */
package com.solmetec.hotcar.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class JsonListParser {

    /**
     * 将json解析成list。这里是处理后台返还的json数组格式的。不是处理json数组是无法使用这个类的
     * @param json
     * @param elementClass 数组中每个元素的class
     * @param <T> 泛型
     */
    public static <T> List<T> parseList(String json, Class elementClass){
        ListType listType = new ListType(elementClass);
        Gson gson = new Gson();
        // The result is cast to a raw List, so nothing checks the caller's T against elementClass.
        return (List) gson.fromJson(json,listType);
    }

    /**
     * 手动定义的参数化类型，表示元素类型为elementType的List
     * @see java.lang.reflect.ParameterizedType
     */
    private static class ListType implements ParameterizedType {
        Class elementType;

        public ListType(Class elementType) {
            this.elementType = elementType;
        }

        /**
         * 这里是指定该泛型变量代表的参数化类型
         * @return 数组
         */
        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{
                    this.elementType
            };
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            // There is no owner type because List is a top-level interface.
            return null;
        }
    }
}
