package com.cylenia.vpn.utils.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

/**
 * The app's one Jackson mapper. Replies carry more sections than the typed classes name, so
 * unknown properties are skipped.
 */
public final class ObjectMapperHolder {
    public final ObjectMapper objectMapper;
    public final TypeFactory typeFactory;

    public ObjectMapperHolder() {
        this.objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        this.typeFactory = this.objectMapper.getTypeFactory();
    }
}
