package com.elledor.webtv.commonlib.utils.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * ARouter's object serializer: objects put into a route as JSON (withObject, or a JSON string
 * extra) are read back into @Autowired fields through this service.
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    /**
     * Set in init, which ARouter calls before the service is used; the other methods rely on it.
     */
    public Gson gson;

    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a full Type, so generic targets such as List<Bean> keep their element type.
        return gson.fromJson(input, clazz);
    }
}
