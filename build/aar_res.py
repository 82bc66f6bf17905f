#!/usr/bin/env python3
"""Copies the resources of the unpacked AARs into a form that Debian's aapt (v1, framework API 29) reads.

Usage: aar_res.py <framework-res.apk> <unpacked aar dir>... <out dir>
The AARs are written for aapt2: this turns <id> tags into <item type="id">, inlines <macro>s, drops an attribute
declared twice in one styleable, and drops what names framework attributes newer than the framework apk.
"""
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET

API = 29  # the framework apk's
ANDROID = "http://schemas.android.com/apk/res/android"
ET.register_namespace("android", ANDROID)
ET.register_namespace("app", "http://schemas.android.com/apk/res-auto")
ET.register_namespace("tools", "http://schemas.android.com/tools")
ET.register_namespace("aapt", "http://schemas.android.com/aapt")


def framework_attrs(apk):
    out = subprocess.run(["aapt", "dump", "resources", apk], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


def main():
    apk, sources, out = sys.argv[1], sys.argv[2:-1], sys.argv[-1]
    known = framework_attrs(apk)
    macros = {}
    for src in sources:
        for dirpath, _, files in os.walk(os.path.join(src, "res")):
            for name in files:
                if name.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                    root = ET.parse(os.path.join(dirpath, name)).getroot()
                    for m in root.findall("macro"):
                        macros[m.get("name")] = (m.text or "").strip()

    def unmacro(text):
        while text and "@macro/" in text:
            text = re.sub(r"@macro/(\w+)", lambda g: macros[g.group(1)], text)
        return text

    def newer(attr_name):
        return attr_name.startswith("android:") and attr_name[8:] not in known

    for src in sources:
        res = os.path.join(src, "res")
        for dirpath, _, files in os.walk(res):
            if dirpath == res:
                continue
            folder = os.path.basename(dirpath)
            version = re.search(r"-v(\d+)$", folder)
            if version and int(version.group(1)) > API:
                continue
            target = os.path.join(out, os.path.basename(src), "res", folder)
            os.makedirs(target, exist_ok=True)
            for name in files:
                path = os.path.join(dirpath, name)
                if not name.endswith(".xml"):
                    with open(path, "rb") as f, open(os.path.join(target, name), "wb") as g:
                        g.write(f.read())
                    continue
                tree = ET.parse(path)
                root = tree.getroot()
                for el in root.iter():
                    for key in list(el.attrib):
                        if key.startswith("{%s}" % ANDROID) and key.split("}")[1] not in known:
                            del el.attrib[key]
                        else:
                            el.attrib[key] = unmacro(el.attrib[key])
                        if not folder.startswith("values"):
                            el.attrib[key] = el.attrib[key].replace("@id/", "@+id/")
                    if el.tag == "attr" and (el.get("name") or "").startswith("android:"):
                        el.attrib.pop("format", None)
                    if el.text:
                        el.text = unmacro(el.text)
                if folder.startswith("values"):
                    for m in root.findall("macro"):
                        root.remove(m)
                    for el in root.findall("dimen"):
                        if (el.text or "").endswith("%"):
                            el.tag = "item"
                            el.set("type", "dimen")
                            el.set("format", "fraction")
                    for el in root.findall("id"):
                        el.tag = "item"
                        el.set("type", "id")
                    for parent in root.iter():
                        seen = set()
                        for child in list(parent):
                            key = (child.tag, child.get("name"))
                            if child.tag in ("attr", "item") and newer(child.get("name") or ""):
                                parent.remove(child)
                            elif parent.tag == "declare-styleable" and key in seen:
                                parent.remove(child)
                            seen.add(key)
                tree.write(os.path.join(target, name), encoding="utf-8", xml_declaration=True)


main()
