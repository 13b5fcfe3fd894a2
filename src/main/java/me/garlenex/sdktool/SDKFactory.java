/*
 * Loads sdk_config.xml into one shared SDKConfig of general params plus one SDKConfig per plugin,
 * keyed by the plugin's integer type, and later builds plugin objects by reflection from those
 * entries. init must run first: until then config is null, every type lookup misses and initPlugin
 * returns null. Loading errors are printed and swallowed, so a bad file can leave the general
 * config and the plugin map only partly filled.
 */
package me.garlenex.sdktool;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.garlenex.sdktool.utils.LogUtils;
import me.garlenex.sdktool.utils.UpdateResourcesUtil;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

// SDK工厂，根据配置文件初始化插件
public class SDKFactory {
    /**
     * General params from every params element; a fresh object replaces it on each load.
     */
    private SDKConfig config;

    /**
     * Each plugin's attributes keyed by its type attribute; a later plugin with the same type
     * replaces the earlier one, and repeated init calls add to this map rather than clearing it.
     */
    private Map<Integer, SDKConfig> pluginsConfig = new HashMap<Integer, SDKConfig>();

    private SDKFactory() { }

    private static SDKFactory instance;

    /**
     * Created on first call and reused afterwards.
     */
    public static SDKFactory getInstance() {
        if (instance == null) {
            instance = new SDKFactory();
        }

        return instance;
    }

    public void init(Context context) {

        try {
            loadAllPlugin(context);

        } catch (Exception e) {
            // Exceptions are only printed, so the caller cannot tell a failed load from a
            // successful one.
            e.printStackTrace();
        }

    }

    public SDKConfig getSDKConfig() {
        return config;
    }

    public SDKConfig getPluginConfig(Integer type) {
        if (isSupportPlugin(type))
            return pluginsConfig.get(type);
        else
            return null;
    }

    /**
     * Looks up the class named by the plugin's name attribute and calls its (Context, SDKConfig)
     * constructor with SDK's context and this plugin's config, giving a new object on each call.
     * Returns null when the type is unknown, the class is absent, or no such constructor exists or
     * it throws.
     */
    public Object initPlugin(Integer type) {
        try {

            if (!isSupportPlugin(type))
                return null;

            String className = getPluginName(type);

            LogUtils.d("init Plugin, Name:" + className);

            Class<?> clazz = Class.forName(className);
            LogUtils.d("init Plugin Class:" + clazz.toString());

            try {
                return clazz.getDeclaredConstructor(
                        new Class<?>[] {Context.class, SDKConfig.class}).newInstance(SDK.getInstance().getContext(), getPluginConfig(type));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    private boolean isSupportPlugin(Integer type) {
        return pluginsConfig.containsKey(type);
    }

    private String getPluginName(Integer type) {
        if (isSupportPlugin(type))
            return pluginsConfig.get(type).getString("name");

        return null;
    }

    @SuppressWarnings("rawtypes")
    private void loadAllPlugin(Context context) throws DocumentException, IOException {
        // SDK配置初始化
        config = new SDKConfig();

        // 从xml读取配置，初始化plugin、sdk通用配置
        SAXReader reader = new SAXReader();
        // 禁止DOCTYPE，防止外部实体注入
        try {
            // If the parser rejects this feature, the error is printed and parsing goes on without
            // it.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (SAXException e) {
            e.printStackTrace();
        }
        InputStream inXml = UpdateResourcesUtil.openFile(context, "sdk_config.xml");
        Document doc;
        // The stream is closed as soon as it is read, so a parse error does not leave it open.
        try {
            doc = reader.read(inXml);
        } finally {
            try {
                inXml.close();
            } catch (Exception e) {
                // 关闭失败忽略
            }
        }
        Element root = doc.getRootElement();
        // Only root children named params or plugins are read; any other element is skipped.
        Iterator elements = root.elementIterator();
        while (elements.hasNext()) {
            Element element = (Element) elements.next();

            // 初始化通用配置
            if (element.getName().equals("params")) {
                Iterator params = element.elementIterator();
                while (params.hasNext()) {
                    Element param = (Element) params.next();
                    String name = param.attributeValue("name");
                    // dom4j returns null for a missing attribute, so a param without a value
                    // attribute is stored with a null value.
                    String value = param.attributeValue("value");

                    config.put(name, value);
                }

                // 初始化plugin
            } else if (element.getName().equals("plugins")) {
                Iterator plugins = element.elementIterator();
                while (plugins.hasNext()) {
                    Element plugin = (Element) plugins.next();

                    SDKConfig single = new SDKConfig();
                    // Every attribute is copied, including type and name. For example, type="3"
                    // name="pkg.Foo" gives {type=3, name=pkg.Foo}, stored under key 3.
                    Iterator attributes = plugin.attributeIterator();
                    while (attributes.hasNext()) {
                        Attribute attribute = (Attribute) attributes.next();
                        String name = attribute.getName();
                        String value = attribute.getValue();

                        single.put(name, value);
                    }

                    LogUtils.d("plugin:" + single.toString());
                    // A missing or non-numeric type throws NumberFormatException here, which ends
                    // the load; plugins already put stay in the map.
                    pluginsConfig.put(Integer.valueOf(plugin.attributeValue("type")), single);
                }
            }

        }

        LogUtils.d("Plugins:" + pluginsConfig.toString());
    }

}
