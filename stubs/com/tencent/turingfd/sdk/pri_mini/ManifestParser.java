// Stand-in for the Tencent Turing risk SDK's manifest reader (the SDK is not served): turns an archive's binary AndroidManifest.xml, or a text one, into a DOM document.
package com.tencent.turingfd.sdk.pri_mini;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.DocumentBuilderFactory;

public final class ManifestParser {

    private static final int CHUNK_STRING_POOL = 0x0001;
    private static final int CHUNK_XML = 0x0003;
    private static final int CHUNK_START_ELEMENT = 0x0102;
    private static final int CHUNK_END_ELEMENT = 0x0103;
    private static final int FLAG_UTF8 = 0x100;
    private static final int TYPE_REFERENCE = 0x01;
    private static final int TYPE_STRING = 0x03;
    private static final int TYPE_INT_HEX = 0x11;
    private static final int TYPE_INT_BOOLEAN = 0x12;

    private String[] strings = new String[0];

    public Node parse(InputStream in) throws Exception {
        byte[] bytes = readAll(in);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        if (bytes.length > 0 && bytes[0] == '<') {
            return factory.newDocumentBuilder().parse(new ByteArrayInputStream(bytes));
        }
        Document document = factory.newDocumentBuilder().newDocument();
        ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if ((buf.getShort(0) & 0xFFFF) != CHUNK_XML) {
            throw new IOException("not a binary XML file");
        }
        Deque<Node> parents = new ArrayDeque<>();
        parents.push(document);
        int pos = buf.getShort(2) & 0xFFFF;
        while (pos + 8 <= bytes.length) {
            int type = buf.getShort(pos) & 0xFFFF;
            int size = buf.getInt(pos + 4);
            if (size <= 0) {
                break;
            }
            if (type == CHUNK_STRING_POOL) {
                readStrings(buf, pos);
            } else if (type == CHUNK_START_ELEMENT) {
                Element element = document.createElement(string(buf.getInt(pos + 20)));
                int attributeStart = buf.getShort(pos + 24) & 0xFFFF;
                int attributeSize = buf.getShort(pos + 26) & 0xFFFF;
                int attributeCount = buf.getShort(pos + 28) & 0xFFFF;
                int at = pos + 16 + attributeStart;
                for (int i = 0; i < attributeCount; i++, at += attributeSize) {
                    element.setAttribute(string(buf.getInt(at + 4)), attributeValue(buf, at));
                }
                parents.peek().appendChild(element);
                parents.push(element);
            } else if (type == CHUNK_END_ELEMENT && parents.size() > 1) {
                parents.pop();
            }
            pos += size;
        }
        return document;
    }

    private String attributeValue(ByteBuffer buf, int at) {
        int raw = buf.getInt(at + 8);
        if (raw >= 0) {
            return string(raw);
        }
        int dataType = buf.get(at + 15) & 0xFF;
        int data = buf.getInt(at + 16);
        switch (dataType) {
            case TYPE_STRING:
                return string(data);
            case TYPE_REFERENCE:
                return String.format("@0x%08X", data);
            case TYPE_INT_HEX:
                return String.format("0x%08X", data);
            case TYPE_INT_BOOLEAN:
                return data != 0 ? "true" : "false";
            default:
                return String.valueOf(data);
        }
    }

    private void readStrings(ByteBuffer buf, int pos) {
        int count = buf.getInt(pos + 8);
        boolean utf8 = (buf.getInt(pos + 16) & FLAG_UTF8) != 0;
        int stringsStart = pos + buf.getInt(pos + 20);
        int offsets = pos + (buf.getShort(pos + 2) & 0xFFFF);
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            int at = stringsStart + buf.getInt(offsets + 4 * i);
            strings[i] = utf8 ? utf8String(buf, at) : utf16String(buf, at);
        }
    }

    private static String utf8String(ByteBuffer buf, int at) {
        at += (buf.get(at) & 0x80) != 0 ? 2 : 1;
        int length = buf.get(at) & 0xFF;
        if ((length & 0x80) != 0) {
            length = ((length & 0x7F) << 8) | (buf.get(at + 1) & 0xFF);
            at += 2;
        } else {
            at += 1;
        }
        return new String(buf.array(), at, length, StandardCharsets.UTF_8);
    }

    private static String utf16String(ByteBuffer buf, int at) {
        int length = buf.getShort(at) & 0xFFFF;
        if ((length & 0x8000) != 0) {
            length = ((length & 0x7FFF) << 16) | (buf.getShort(at + 2) & 0xFFFF);
            at += 4;
        } else {
            at += 2;
        }
        return new String(buf.array(), at, length * 2, StandardCharsets.UTF_16LE);
    }

    private String string(int index) {
        return index >= 0 && index < strings.length ? strings[index] : "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
