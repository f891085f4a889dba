#!/usr/bin/env python3
"""Makes an AAR's res readable to Debian's aapt 1: the <id> tag becomes <item type="id">, an attribute named twice in
one declare-styleable keeps its first entry, an android: attribute
loses the format it may not redefine, and a layout's forward @id/ reference declares the id (@+id/)."""
import re, sys, pathlib

for f in pathlib.Path(sys.argv[1]).rglob('*.xml'):
    s = t = f.read_text(encoding='utf-8')
    if f.parent.name.startswith('values'):
        s = re.sub(r'<id name="([^"]*)"\s*(/>|></id>)', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', s)
        def dedupe(m):
            seen = set()
            def keep(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'<attr name="([^"]*)"\s*/>', keep, m.group(0))
        s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, s, flags=re.S)
    else:
        s = s.replace('"@id/', '"@+id/')
    if s != t:
        f.write_text(s, encoding='utf-8')
