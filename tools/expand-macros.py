#!/usr/bin/env python3
"""Expands <macro> resources (aapt2 of API 29, the one Debian ships, doesn't know them)
in a library's res folder: each @macro/name is replaced by the macro's value."""
import os, re, sys
res = sys.argv[1]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>\n?')
values = {}
for root, _, files in os.walk(res):
    for f in files:
        if f.endswith(".xml"):
            for m in macro.finditer(open(os.path.join(root, f), encoding="utf-8").read()):
                values[m.group(1)] = m.group(2)
if values:
    ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                p = os.path.join(root, f)
                s = open(p, encoding="utf-8").read()
                t = ref.sub(lambda m: values[m.group(1)], macro.sub("\n", s))
                if t != s:
                    open(p, "w", encoding="utf-8").write(t)
