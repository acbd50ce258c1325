#!/usr/bin/env python3
"""Merges the libraries' manifests into the app's, as Android's manifest merge does for what they
declare here: their permissions and uses-permissions, their <application> attributes and components
(the same component, such as androidx.startup's provider, declared by several, once with the union of
their meta-data), with ${applicationId} set to the app's package and tools: attributes dropped.
Usage: merge-manifest.py APP_MANIFEST OUT LIBRARY_MANIFEST..."""
import copy
import sys
import xml.etree.ElementTree as ET

A = "{http://schemas.android.com/apk/res/android}"
TOOLS = "{http://schemas.android.com/tools}"
ET.register_namespace("android", A[1:-1])
ET.register_namespace("tools", TOOLS[1:-1])

app, out, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
tree = ET.parse(app)
root = tree.getroot()


def same(a, b):
    """One application; other elements are the same by android:name, and unnamed ones (intent-filter) never."""
    name = b.get(A + "name")
    return a.tag == b.tag and (b.tag == "application" or name is not None and a.get(A + "name") == name)


def merge(into, lib):
    for key, value in lib.attrib.items():
        into.attrib.setdefault(key, value)
    for child in lib:
        if child.tag == "uses-sdk":
            continue
        match = next((c for c in into if same(c, child)), None)
        if match is None:
            into.append(copy.deepcopy(child))
        else:
            merge(match, child)


for path in libs:
    lib = ET.parse(path).getroot()
    lib.attrib.clear()  # the library's package
    merge(root, lib)

package = root.get("package")
for element in root.iter():
    for key in list(element.attrib):
        if key.startswith(TOOLS):
            del element.attrib[key]
        else:
            element.set(key, element.get(key).replace("${applicationId}", package))
tree.write(out, encoding="utf-8", xml_declaration=True)
