#!/usr/bin/env bash
# Diagnostic compile for developers: links the resources and compiles every source (the exclusion
# list aside), writing the errors to target/compile-log.txt. Runs queue behind a lock.
cd "$(dirname "$0")/.."
mkdir -p target
exec 9>target/.compile.lock
flock 9
mvn -B compile -Dall.sources=true > target/compile-full.txt 2>&1
rc=$?
grep -E '^(e: |\[ERROR\] /|error: |.*aapt2.*error)' target/compile-full.txt | sed "s#$(pwd)/##g" > target/compile-log.txt
grep -q 'BUILD FAILURE\|ERROR' target/compile-full.txt && [ ! -s target/compile-log.txt ] && tail -40 target/compile-full.txt > target/compile-log.txt
echo "exit $rc; $(wc -l < target/compile-log.txt) error lines in target/compile-log.txt"
