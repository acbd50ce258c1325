#!/usr/bin/env bash
# Unpacks each fetched AAR (named group.artifact.aar) into a folder of the same name.
set -euo pipefail
cd "$1"
for aar in *.aar; do
  dir=${aar%.aar}
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../$aar")
    [ -f "$dir/classes.jar" ] || python3 -c "import zipfile,sys; zipfile.ZipFile(sys.argv[1], 'w').close()" "$dir/classes.jar"
    touch "$dir/.unpacked"
  fi
done
