/*
 * Reads the activity proxy name from activityProxyConfig.xml, which UpdateResourcesUtil.openFile
 * takes from the update folder when a copy exists there and from the APK assets otherwise. The XML
 * is parsed with dom4j and the text of the first matching element is returned. The result is null
 * when the file is missing, fails to parse, or has no such element.
 */
package me.garlenex.moba.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ActivityProxyUtil {

    /*
    获取配置的ActivityProxy名称
     */
    public static String getActivityProxyName(Context context){

        SAXReader reader = new SAXReader();
        // 配置文件可能来自外部更新目录，禁止加载外部实体
        try {
            // Turning off external entities and external DTD loading keeps the parser from
            // fetching anything the file refers to. A parser that lacks one of these features
            // throws, which is only logged, and parsing still goes on.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            e.printStackTrace();
        }
        Document document = null;
        InputStream inputStream = null;

        try {
            inputStream = UpdateResourcesUtil.openFile(context,"activityProxyConfig.xml");
            document   = reader.read(inputStream);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            if (inputStream != null)
            {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (document != null){

            Element root = document.getRootElement();

            // Only direct children of the root are checked, in document order, so a nested name
            // element is never found.
            for (Iterator it1 = root.elementIterator(); it1.hasNext();){
                Element el = (Element)it1.next();

                // name
                if ("name".equals(el.getName())) {
                    return el.getStringValue();
                }
            }
        }

        return null;
    }
}
