#!/usr/bin/env python3
"""Rewrites an AAR's res/ folder in place so that Debian's aapt (v1) links it.

- drops folders qualified -v30 and up (they use framework symbols newer than framework-res.apk);
- <id name="x"/> becomes <item type="id" name="x"/>;
- <macro> definitions are inlined where @macro/ names them, then removed;
- a percentage <dimen> becomes a fraction item;
- format= is dropped from android: attributes inside declare-styleable, and repeated attrs there are removed;
- in layouts, "@id/ becomes "@+id/ (forward references).
"""
import os, re, shutil, sys

MAX_API = 29
res = sys.argv[1]

for d in os.listdir(res):
    m = re.search(r"-v(\d+)$", d)
    if m and int(m.group(1)) > MAX_API:
        shutil.rmtree(os.path.join(res, d))

macros = {}
files = []
for d in sorted(os.listdir(res)):
    for f in sorted(os.listdir(os.path.join(res, d))):
        p = os.path.join(res, d, f)
        if not f.endswith(".xml"):
            continue
        files.append((d, p))
        if d.startswith("values"):
            text = open(p, encoding="utf-8").read()
            for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, re.S):
                macros[name] = value.strip()
for _ in range(10):
    for k, v in macros.items():
        macros[k] = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), v)


def styleable(m):
    seen, out = set(), []
    for attr in re.findall(r"<attr\b[^>]*?/>|<attr\b.*?</attr>", m.group(2), re.S):
        name = re.search(r'name="([^"]+)"', attr).group(1)
        if name in seen:
            continue
        seen.add(name)
        if name.startswith("android:"):
            attr = re.sub(r'\s+format="[^"]*"', "", attr)
        out.append(attr)
    return m.group(1) + "\n        ".join(out) + m.group(3)


for d, p in files:
    text = orig = open(p, encoding="utf-8").read()
    if macros:
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    if d.startswith("values"):
        text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', "", text, flags=re.S)
        text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
        text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    if d.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    if text != orig:
        open(p, "w", encoding="utf-8").write(text)
