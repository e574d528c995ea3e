#!/usr/bin/env python3
"""Write left-out.txt so that only files under the given prefixes (relative to src/main/java) are compiled,
keeping left-out.txt's hand-written head. Then run build/fixpoint.py to drop the ones that still fail.
Usage: python3 build/scope.py PREFIX [PREFIX ...]   (run from the repo root)."""
import os, sys
MARK = '# --- does not compile yet (computed by compiling: files with errors, then files that need them) ---'
pre = [p.rstrip('/') for p in sys.argv[1:]]
head = open('left-out.txt').read().partition(MARK)[0].rstrip('\n')
out = []
for r, ds, fs in os.walk('src/main/java'):
    for f in fs:
        if not f.endswith(('.kt', '.java')): continue
        rel = os.path.relpath(os.path.join(r, f), 'src/main/java')
        if not any(rel == p or rel.startswith(p + '/') for p in pre): out.append(rel.replace('$', '?'))
open('left-out.txt', 'w').write(head + '\n' + MARK + '\n' + '\n'.join(sorted(out)) + '\n')
print('%d files left out' % len(out))
