#!/usr/bin/env python3
"""Writes aapt2's --stable-ids file: every resource of a first link (--emit-ids) gets an id whose type
byte and entry agree with the first commit's R$*.java files, where those name it; the rest of each
type, and the types that they don't name, get ids that collide with none of them.
Usage: stable-ids.py EMITTED_IDS OUT R_JAVA_FILE..."""
import re
import sys

emitted, out, rfiles = sys.argv[1], sys.argv[2], sys.argv[3:]
PKG = 0x7f

given = {}  # (type, name) -> id, first file wins
for path in rfiles:
    rtype = re.search(r"R\$(\w+)\.java$", path).group(1)
    if rtype == "styleable":
        continue
    for name, value in re.findall(r"public static (?:final )?int (\w+) *= *(0x[0-9a-fA-F]+|\d+);", open(path).read()):
        given.setdefault((rtype, name), int(value, 0))

type_ids = {}
for (rtype, _), rid in given.items():
    type_ids.setdefault(rtype, (rid >> 16) & 0xff)
# An id whose type byte belongs to another type in an earlier file can't be honoured.
# So can an id that an earlier file already gives to another name.
seen = set()
given = {k: v for k, v in given.items()
         if (v >> 16) & 0xff == type_ids[k[0]] and not (v in seen or seen.add(v))}

resources = []
for line in open(emitted):
    m = re.match(r"[\w.]+:(\w+)/(\S+) = 0x", line.strip())
    if m:
        resources.append((m.group(1), m.group(2)))

free_types = (t for t in range(1, 0x100) if t not in type_ids.values())
for rtype in sorted({t for t, _ in resources}):
    if rtype not in type_ids:
        type_ids[rtype] = next(free_types)

used = {}
for (rtype, _), rid in given.items():
    used.setdefault(rtype, set()).add(rid & 0xffff)
next_entry = {}
with open(out, "w") as f:
    for rtype, name in resources:
        # R's field names stand for the dots of style names with "_".
        if (rtype, name.replace(".", "_")) in given:
            rid = given[(rtype, name.replace(".", "_"))]
        else:
            taken = used.setdefault(rtype, set())
            entry = next_entry.get(rtype, 0)
            while entry in taken:
                entry += 1
            taken.add(entry)
            next_entry[rtype] = entry + 1
            rid = (PKG << 24) | (type_ids[rtype] << 16) | entry
        f.write("com.landalix.app:%s/%s = 0x%08x\n" % (rtype, name, rid))
